package app.crash.model;

public class CrashInfo {

    public int code;

    public String path;

    public String name;

    public int size;

    public int count;

    public int timestamp;

    public String message;

    public String getName() {
        return name;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public void setSize(int i) {
        this.size = i;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public String getMessage() {
        return this.message;
    }

    public void setTimestamp(int i) {
        this.timestamp = i;
    }

    public int getCode() {
        return this.code;
    }

    public int getSize() {
        return this.size;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public int getCount() {
        return this.count;
    }

    public String getPath() {
        return this.path;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setName(String str) {
        this.name = str;
    }
}
