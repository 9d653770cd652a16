package com.ixlelor.artgoer.data;

/**
 * An image filter offered by the editor: its name and icon.
 */
public class Filter_Effect_Info {
	private String name;
	private int iconId;

	public Filter_Effect_Info(String name, int iconId) {
		this.name = name;
		this.iconId = iconId;
	}

	public String getName() {
		return name;
	}

	public int getIconId() {
		return iconId;
	}
}
