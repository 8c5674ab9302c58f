/*
 * Holds one selectable entry as an int image value, a name and two industry strings, all set
 * together through the only constructor and changeable afterwards through setters.
 */
package com.welvano.Model;

public class SySortM {
    //子父，返回头像ID，名称，行业id，行业名称
    private int image;
    private String name;
    private String userindustry;//行业id
    private String industrytype;//行业名称

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs all
     * four values up front.
     */
    public SySortM(int image, String name, String userindustry, String industrytype) {
        this.image = image;
        this.name = name;
        this.userindustry = userindustry;
        this.industrytype = industrytype;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserindustry() {
        return userindustry;
    }

    public void setUserindustry(String userindustry) {
        this.userindustry = userindustry;
    }

    public String getIndustrytype() {
        return industrytype;
    }

    public void setIndustrytype(String industrytype) {
        this.industrytype = industrytype;
    }
}
