/*
 * Builds a province, city and district tree from region XML through SAX callbacks. startElement
 * creates a fresh model for each province, city or district tag and names it from the tag's first
 * attribute; districts also take a zipcode from the second attribute. endElement then adds the
 * current model to its parent. The tree depends on the XML nesting province, city, district,
 * because each closing tag adds to whichever parent was opened last.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.artgoer.data.CityModel;
import com.ixlelor.artgoer.data.DistrictModel;
import com.ixlelor.artgoer.data.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class RegionXmlHandler extends DefaultHandler {

    /**
     * Store the list of item parsed
     */
    private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();

    /** 当前解析的元素 */
    ProvinceModel province = new ProvinceModel();
    /**
     * The current city collects districts until its closing tag adds it to the current province.
     */
    CityModel city = new CityModel();
    DistrictModel district = new DistrictModel();

    public RegionXmlHandler() {
        super();
    }

    // 取到解析到的内容
    public List<ProvinceModel> getProvinces() {
        // Returns the list that endElement fills, so read it after parsing finishes.
        return provinces;
    }

    @Override
    public void characters(char[] ch, int start, int length) {

    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Tags are matched on qName with exact case; any other tag is ignored.
        if (qName.equals("district")) {
            city.getDistrictList().add(district);
        } else if (qName.equals("city")) {
            province.getCityList().add(city);
        } else if (qName.equals("province")) {
            provinces.add(province);
        }
    }

    @Override
    public void startDocument() {

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals("province")) {
            province = new ProvinceModel();
            // Attribute positions are fixed, so the name must be the first attribute and, for
            // districts, the zipcode the second.
            province.setName(attributes.getValue(0));
            province.setCityList(new ArrayList<CityModel>());
        } else if (qName.equals("city")) {
            city = new CityModel();
            city.setName(attributes.getValue(0));
            city.setDistrictList(new ArrayList<DistrictModel>());
        } else if (qName.equals("district")) {
            district = new DistrictModel();
            district.setName(attributes.getValue(0));
            district.setZipcode(attributes.getValue(1));
        }

    }

}
