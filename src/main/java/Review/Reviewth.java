/*
 * Holds a reviewing teacher's id, name and password. All three fields are static, so every
 * instance, setter and the two-argument constructor share and overwrite one set of values.
 */
package Review;

public class Reviewth {
	public static int id;
	public static String userName;
	public static String userPassWord;
	public Reviewth() {
		super();
	}
	public Reviewth(String userName, String userPassWord) {
		super();
		this.userName = userName;
		this.userPassWord = userPassWord;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserPassWord() {
		return userPassWord;
	}
	public void setUserPassWord(String userPassWord) {
		this.userPassWord = userPassWord;
	}

}
