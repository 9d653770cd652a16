/*
 * City record for exhibits, sortable by listOrder through compareTo.
 */
package com.ixlelor.artgoer.data;

public class ExhibitCityVoModel extends BaseModel implements
		Comparable<ExhibitCityVoModel> {

	private static final long serialVersionUID = 1L;

	public String cityName;

	public String cityCode;

	public String cityPinyin;

	public int exhibitsCount;

	public String createDate;

	public int isHot;

	public boolean isSelect;

	public int listOrder;

	/**
	 * Orders cities by ascending listOrder.
	 */
	@Override
	public int compareTo(ExhibitCityVoModel another) {
		// Comparing instead of subtracting avoids int overflow; e.g. this 2 against another 5
		// gives -1, and equal orders give 0, so a stable sort keeps their input order.
		int i = 0;
		if (another.listOrder > this.listOrder) {
			i = -1;
		} else if (another.listOrder < this.listOrder) {
			i = 1;
		}
		return i;
	}

}
