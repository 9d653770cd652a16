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
	 * Returns only -1 or 0 and never 1, so the comparison is not symmetric; sort results can
	 * depend on the order of the input.
	 */
	@Override
	public int compareTo(ExhibitCityVoModel another) {
		int i = 0;
		if (another.listOrder > this.listOrder) {
			i = -1;
		}
		return i;
	}

}
