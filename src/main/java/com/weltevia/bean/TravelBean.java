/*
 * Holds one sign-up entry as eight text fields, each with a getter and setter, plus a toString
 * that prints them all.
 */
package com.weltevia.bean;

public class TravelBean {

    private String signupName;
    private String signupSex;
    private String signupPhone;
    private String sexVal;
    /**
     * Age and price are Strings like every other field here, so no numeric range or format is
     * enforced on them.
     */
    private String age;
    private String signupIdcard;
    /**
     * Kept as text and returned exactly as stored, with no validation.
     */
    private String tourId;
    private String price;

    public String getSignupName() {
        return signupName;
    }

    public void setSignupName(String signupName) {
        this.signupName = signupName;
    }

    public String getSignupSex() {
        return signupSex;
    }

    public void setSignupSex(String signupSex) {
        this.signupSex = signupSex;
    }

    public String getSignupPhone() {
        return signupPhone;
    }

    public void setSignupPhone(String signupPhone) {
        this.signupPhone = signupPhone;
    }

    public String getSexVal() {
        return sexVal;
    }

    public void setSexVal(String sexVal) {
        this.sexVal = sexVal;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSignupIdcard() {
        return signupIdcard;
    }

    public void setSignupIdcard(String signupIdcard) {
        this.signupIdcard = signupIdcard;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Prints each field in declaration order, wrapped in single quotes, and a null field appears
     * as 'null'. For example, with only signupName set to x the output is
     * TravelBean{signupName='x', signupSex='null', ... price='null'}.
     */
    @Override
    public String toString() {
        return "TravelBean{" +
                "signupName='" + signupName + '\'' +
                ", signupSex='" + signupSex + '\'' +
                ", signupPhone='" + signupPhone + '\'' +
                ", sexVal='" + sexVal + '\'' +
                ", age='" + age + '\'' +
                ", signupIdcard='" + signupIdcard + '\'' +
                ", tourId='" + tourId + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
