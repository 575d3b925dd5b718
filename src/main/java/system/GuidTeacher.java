/*
 * Holds a guide teacher's login ID and password as plain strings.
 */
package system;

public class GuidTeacher {
	private String ID;
	private String password;

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
