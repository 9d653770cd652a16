package com.ixlelor.artgoer.data;

/**
 * A chat contact: its user name and the nick shown for it.
 */
public class User {
	private String username;
	private String nick;

	public User(String username) {
		this.username = username;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
}
