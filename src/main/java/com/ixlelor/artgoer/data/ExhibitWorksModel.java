/*
 * Carries the details of one exhibited work as public fields on a BaseModel subtype. Every field
 * is a String except the Integer exhibitId and the int likeTimes.
 */
package com.ixlelor.artgoer.data;

public class ExhibitWorksModel extends BaseModel{

	private static final long serialVersionUID = 1L;

	
	public String          author           ;
	public String	name                    ;
	public String          createAt         ;
	public String          updateAt         ;
	/**
	 * Being a boxed Integer, exhibitId stays null when unset, whereas likeTimes defaults to 0.
	 */
	public Integer 	exhibitId               ;
	public String	remarks                 ;
	public String	shareLink               ;
	public int             likeTimes           ;
	public String	worksDesc               ;
	public String	worksHeight             ;
	public String	worksMaterial           ;
	public String	worksName               ;
	public String	worksPic                ;
	public String	worksSize               ;
	public String	worksWidth              ;
	public String	worksYears              ;
	public String	workName                ;
	
	
}
