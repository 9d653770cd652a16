/*
 * Serializable holder for a work's publishing fields, all public; typesell starts at 10 and every
 * other field starts null.
 */
package com.ixlelor.artgoer.business.viewhelper;

import java.io.Serializable;

public class WorkPublishInfo
        implements Serializable {
    private static final long serialVersionUID = 1L;

    public int typesell = 10;
    public String workSize;
    public String customWorksLabel;
    public String worksLabelId;
    public String sellprice;
    public String worksLabel;
    public String workDesc;
}
