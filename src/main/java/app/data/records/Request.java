/*
 * A request record filled from its nested Builder. The builder collects host, path, retry count
 * and cached flag through chained calls, and build hands the builder to the constructor, which
 * copies each value out through the builder's static readers. After build, the record stays
 * mutable through its public fields and its host and query setters, so later changes to one record
 * don't reach the builder or to other records built from it.
 */
package app.data.records;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class Request {

    public int retries = -1;
    public String host;
    public String path;

    public String query;

    public boolean cached = false;

    /**
     * Each field is copied through a static reader, not read from the builder directly; the fields
     * are independent, so the order of the copies does not matter.
     */
    public Request(Builder builder){
        retries = Builder.readRetries(builder);
        path  = Builder.readPath(builder);
        cached = Builder.readCached(builder);
        host = Builder.readHost(builder);
        query = Builder.readQuery(builder);
    }

    public static class Builder{

        /**
         * Stays -1 until withRetries is called, and the record copies whatever value is here.
         */
        public int retries = -1;
        public String host;
        public String path;

        public String query;

        public boolean cached = false;

        public Builder withHost(String host) {
            this.host = host;
            return this;
        }

        public Builder withPath(String path){
            this.path = path;
            return this;
        }
        /**
         * Stores the count as given; negative values are not rejected.
         */
        public Builder withRetries(int remain){
            this.retries = remain;
            return this;
        }
        public Builder withCached(boolean cached){
            this.cached = cached;
            return this;
        }

        public Request build(){
            return new Request(this);
        }

        /**
         * The readers take the builder as an argument, and the record's constructor uses them for
         * every value it copies.
         */
        public static int readRetries(Builder request){
            return request.retries;
        }
        public static String readPath(Builder request){
            return request.path;
        }
        public static boolean readCached(Builder request){
            return request.cached;
        }
        public static String readHost(Builder builder){
            return builder.host;
        }
        public static String readQuery(Builder builder) {
            return builder.query;
        }
    }

    public String getQuery() {
        return query;
    }

    public int getRetries() {
        return retries;
    }

    public String getPath() {
        return path;
    }

    public boolean isCached() {
        return cached;
    }

    public String getHost(){
        return host;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public String toString() {
        // Joins decoded label text with the fields in the order retries, path, cached, host,
        // query; a quote character follows path, host and query, and a closing brace ends the
        // text.
        return StringDecoder2.decode(new byte[]{}, 247)+retries+StringDecoder2.decode(new byte[]{}, 21)+path+'\''+StringDecoder.decode(new byte[]{}, 250)+cached+StringDecoder.decode(new byte[]{}, 108)+host+'\''+StringDecoder.decode(new byte[]{}, 157)+query+'\''+'}';
    }

    public void setHost(String host) {
        this.host = host;
    }
}
