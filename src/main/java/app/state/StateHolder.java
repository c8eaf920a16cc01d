/*
 * Holds a name and a value string, which are public and also reachable through getters and
 * setters.
 */
package app.state;

public class StateHolder {
	
	public String name;
	public String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
