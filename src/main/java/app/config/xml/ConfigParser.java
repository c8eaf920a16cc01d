/*
 * Reads an XML configuration file, first from the app's private files and then from the bundled
 * assets, and fills two collections from it. Each top-level element that directly holds text
 * becomes an entry in values, and each element matching one decoded name becomes an Item built
 * from its child elements. The lookup methods then scan items linearly, so parse must run before
 * they return anything. Parsing stops at the first exception, and whatever was collected up to
 * that point is kept.
 */
package app.config.xml;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ConfigParser
{
	/**
	 * Maps each top-level element name to its trimmed text; a repeated element name overwrites the
	 * earlier value.
	 */
	public HashMap<String, String> values;
	/**
	 * Items in the order their end tags were reached; the lookups skip null entries.
	 */
	public List<Item> items;
	/**
	 * Raw text of the last file that parse read, or null until a read succeeds.
	 */
	public String content;
	
	public String getContent() {
		return (content);
	}
	
	/**
	 * Returns the first item whose key and code both match; a null key throws NullPointerException
	 * once the list holds a non-null item.
	 */
	public Item findItem(String key, int code)
	{
		for (Item item : items) {
			if ((item != null) && key.equals(item.getKey()) && (item.getCode() == code)) {
					return (item);
			}
		}
		return (null);
	}

    public static class Item
    {
        public int code;
        public String key;
        public String label = "";
        public String text = "";
        public float weight = 0.0f;

        public String getText()
        {
            return this.text;
        }

        public void setWeight(final float weight)
        {
            this.weight = weight;
        }

        /**
         * Builds a one-line summary by interleaving the fields with decoded separator strings.
         */
        public String describe()
        {
            return StringDecoder.decode(new byte[] {}, 66) + this.key + StringDecoder.decode(new byte[] {}, 210) + this.code + StringDecoder.decode(new byte[] {}, 203) + this.label + StringDecoder2.decode(new byte[] {}, 158) + this.text + StringDecoder.decode(new byte[] {}, 252) + this.weight + StringDecoder2.decode(new byte[] {}, 142);
        }

        /**
        @param code el codigo a establecer
        */
        public void setCode(final int code)
        {
            this.code = code;
        }

        /**
        @return La etiqueta del parametro
        */
        public String getLabel()
        {
            return label;
        }

        /**
        @return El código del objeto
        */
        public int getCode()
        {
            return code;
        }

        /**
        @return La clave del parametro
        */
        public String getKey()
        {
            return key;
        }

        /**
        @param label la eqtiqueta del parametro
        */
        public void setLabel(final String label)
        {
            this.label = label;
        }

        /**
        @param text el texto a meter en el parametro
        */
        public void setText(final String text)
        {
            this.text = text;
        }

        /**
        @param key la clave del parametro
        */
        public void setKey(final String key)
        {
            this.key = key;
        }

        
    }

	
	/**
	 * Returns null instead of an empty list when nothing matches. For items keyed a, b, a,
	 * findItems("a") returns both a items in list order, and findItems("c") returns null.
	 */
	public List<Item> findItems(String key)
	{
		List<Item> results = null;

		for (Item item : items) {
			if (item != null && key.equals(item.getKey()))
			{
				if (results == null)
					results = new ArrayList<ConfigParser.Item>();
				results.add(item);
			}
		}
		return (results);
	}
	
	/**
	 * Same scan as findItem, but the code is ignored.
	 */
	public Item findFirstItem(String key) {
		Item item = null;
		
		for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
			item = it.next();
			if ((item != null) && key.equals(item.getKey())) {
				return (item);
			}
		}

		return (null);
	}
	
	public int getItemCount() {
		return (items.size());
	}
		
	public ConfigParser()
	{
		this.values = new HashMap<String, String>();
		this.items = new ArrayList<Item>();
		this.content = null;
	}

	public final String readFile (Context context, String fileName)
    {     
    	String result;
    	try
    	{            
            // Private app files take priority, so a file written there overrides the asset of the
            // same name.
            FileInputStream inputStream = context.openFileInput (fileName);
                        
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read (buffer);
            inputStream.close();          
            result = new String (buffer);
    	} 
    	catch (IOException e) 
    	{
    		// not in the app's private files: fall back to the bundled asset
    		try
    		{
    			InputStream inputStream = context.getAssets().open (fileName);

    			ByteArrayOutputStream out = new ByteArrayOutputStream();
    			byte[] buffer = new byte[4096];
    			int n;
    			while ((n = inputStream.read (buffer)) != -1) {
    				out.write (buffer, 0, n);
    			}
    			inputStream.close();
    			// The bytes are turned into text with the platform's default charset, as on the
    			// first path.
    			result = out.toString();
    		}
    		catch (IOException e1)
    		{
    			e1.printStackTrace();
    			result = null;
    		}
        }
		return (result);
    }

	/**
	 * Records content before parsing starts, so content is set even if the XML later turns out to
	 * be malformed.
	 */
	public void parse(Context context, String fildeName) {
		Item currentItem = null;

		try
		{
			XmlPullParser parser = Xml.newPullParser();
			String parameters = readFile(context, fildeName);
			if (parameters == null) {
				return;
			}
			content = parameters;
			parser.setInput(new StringReader(parameters));
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT)
			{    	    					
				if (eventType == XmlPullParser.START_TAG)
				{
					String tag = parser.getName();
					// the parser already stands on the following event, so it is examined without advancing
					eventType = parser.next();
					// The tag is compared against decoded names, and the first match decides how
					// the element is handled; a START_TAG with no match and no text is left for
					// the outer loop to examine.
					if (StringDecoder.decode(new byte[] {}, 206).equals(tag))
					{    	    					
						// nothing is stored for this element
					}
					else if (StringDecoder.decode(new byte[] {}, 169).equals(tag)) {    	
						// Resetting here keeps children of one item element from leaking into the
						// next.
						currentItem = null;
						while (eventType != XmlPullParser.END_DOCUMENT)
						{    	    					
							if (eventType == XmlPullParser.START_TAG)
							{
								tag = parser.getName();
								eventType = parser.next();
								if (eventType == XmlPullParser.TEXT)
								{
									String text = parser.getText();
									if (text != null)
									{
										text = text.trim();
										// The item is only created when its first text child
										// arrives, so an item element without text children adds
										// nothing.
										if (currentItem == null)
											currentItem = new Item();
										// A code or weight that fails to parse as a number throws,
										// which ends the whole parse through the outer catch.
										if (StringDecoder2.decode(new byte[] {}, 127).equals(tag))
											currentItem.setKey(text);
										else if (StringDecoder2.decode(new byte[] {}, 240).equals(tag))
											currentItem.setCode(Integer.parseInt(text));
										else if (StringDecoder2.decode(new byte[] {}, 50).equals(tag))
											currentItem.setLabel(text);
										else if (StringDecoder2.decode(new byte[] {}, 4).equals(tag))
											currentItem.setText(text);
										else if (StringDecoder2.decode(new byte[] {}, 160).equals(tag))
											currentItem.setWeight(Float.parseFloat(text));
									}
								}
							}
							else if ((eventType == XmlPullParser.END_TAG) && StringDecoder2.decode(new byte[] {}, 152).equals(parser.getName()))
							{
								// An item is committed only when the closing tag is seen; the
								// break hands control back to the outer loop.
								if (currentItem != null)
									items.add(currentItem);
								break;
							}
							eventType = parser.next();
						}
					}
					else if (eventType == XmlPullParser.TEXT)
					{
						String text = parser.getText();
						if (text != null)
						{
							text = text.trim();
							// Whitespace-only text is stored as an empty string.
							values.put(tag, text);
						}
					}
				}
				else
					eventType = parser.next();
			}
		}
		catch(Exception e)
		{
			// Any failure is logged with its message only, and items and values already collected
			// stay in place.
			Log.e(StringDecoder2.decode(new byte[] {}, 198), e.toString());
		}    		    	
	}
}
