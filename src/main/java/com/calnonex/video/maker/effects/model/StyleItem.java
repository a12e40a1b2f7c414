/*
 * Mutable settings for one style preset: its display name, text colour and icon, a set of composer
 * node names, integer strengths for face adjustments, and a path, intensity and id for each makeup
 * part. Every getter returns its field as stored and every setter stores its argument unchanged,
 * with no range checks and no link between fields. Unset ints read as 0, and unset strings and the
 * node array read as null.
 */
package com.calnonex.video.maker.effects.model;

public class StyleItem {

    /**
     * Array of composer node names; null until setComposeNodes is called.
     */
    private String[] composeNodes;
    private String styleName;
    /**
     * Colour kept as a string; nothing here parses it, so its format is whatever callers put in.
     */
    private String styleTextColor;
    /**
     * Integer icon id with no check that it refers to anything; it reads as 0 until setIconId is
     * called.
     */
    private int iconId;
    /**
     * From here to sharpen, each adjustment is a bare int with no bounds enforced, so negative or
     * very large values are stored as given.
     */
    private int strength;
    private int eyeEnlarging;
    private int cheekThinning;
    private int intensityChin;
    private int intensityForHead;
    private int intensityNose;
    /**
     * whiten and whitenTeeth are separate ints, so one can be set without the other.
     */
    private int whiten;
    private int whitenTeeth;
    private int smileFolds;
    private int removePouch;
    private int sharpen;
    /**
     * Makeup parts follow a pattern of path, intensity and id per part: lip, eyebrow, pupil, eye
     * shadow, blush and facial.
     */
    private String lipPath;
    /**
     * Intensity and its path are set independently, so an intensity can be non-zero while the path
     * is null.
     */
    private int lipIntensity;
    private String lipId;
    private String eyebrowPath;
    private int eyebrowIntensity;
    private String eyebrowId;
    private String pupilPath;
    private int pupilIntensity;
    private String pupilId;
    private String eyeShadowPath;
    private int eyeShadowIntensity;
    private String eyeShadowId;
    private String blushPath;
    private int blushIntensity;
    /**
     * blushId and the other ids pair a part with an identifier alongside its path; nothing here
     * checks that id and path agree.
     */
    private String blushId;
    private String facialPath;
    private int facialIntensity;
    private String facialId;
    /**
     * Hair breaks the pattern, with only a path and an id and no intensity field.
     */
    private String hairPath;
    private String hairId;

    public String getBlushId() {
        return blushId;
    }

    public int getBlushIntensity() {
        return blushIntensity;
    }

    public String getBlushPath() {
        return blushPath;
    }

    public int getCheekThinning() {
        return cheekThinning;
    }

    /**
     * Returns the stored array itself, so a caller that edits its elements edits this item.
     */
    public String[] getComposeNodes() {
        return composeNodes;
    }

    public int getEyeEnlarging() {
        return eyeEnlarging;
    }

    public String getEyeShadowId() {
        return eyeShadowId;
    }

    public int getEyeShadowIntensity() {
        return eyeShadowIntensity;
    }

    public String getEyeShadowPath() {
        return eyeShadowPath;
    }

    public String getEyebrowId() {
        return eyebrowId;
    }

    public int getEyebrowIntensity() {
        return eyebrowIntensity;
    }

    public String getEyebrowPath() {
        return eyebrowPath;
    }

    public String getFacialId() {
        return facialId;
    }

    public int getFacialIntensity() {
        return facialIntensity;
    }

    public String getFacialPath() {
        return facialPath;
    }

    public String getHairId() {
        return hairId;
    }

    public String getHairPath() {
        return hairPath;
    }

    public int getIconId() {
        return iconId;
    }

    public int getIntensityChin() {
        return intensityChin;
    }

    public int getIntensityForHead() {
        return intensityForHead;
    }

    public int getIntensityNose() {
        return intensityNose;
    }

    public String getLipId() {
        return lipId;
    }

    public int getLipIntensity() {
        return lipIntensity;
    }

    public String getLipPath() {
        return lipPath;
    }

    public String getPupilId() {
        return pupilId;
    }

    public int getPupilIntensity() {
        return pupilIntensity;
    }

    public String getPupilPath() {
        return pupilPath;
    }

    public int getRemovePouch() {
        return removePouch;
    }

    public int getSharpen() {
        return sharpen;
    }

    public int getSmileFolds() {
        return smileFolds;
    }

    /**
     * Returns the overall strength as stored; nothing here scales the individual adjustments by
     * it.
     */
    public int getStrength() {
        return strength;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getStyleTextColor() {
        return styleTextColor;
    }

    public int getWhiten() {
        return whiten;
    }

    public int getWhitenTeeth() {
        return whitenTeeth;
    }

    public void setBlushId(String blushId) {
        this.blushId = blushId;
    }

    public void setBlushIntensity(int blushIntensity) {
        this.blushIntensity = blushIntensity;
    }

    public void setBlushPath(String blushPath) {
        this.blushPath = blushPath;
    }

    public void setCheekThinning(int cheekThinning) {
        this.cheekThinning = cheekThinning;
    }

    /**
     * Stores the caller's array without copying, so later changes the caller makes to it show
     * through getComposeNodes.
     */
    public void setComposeNodes(String[] composeNodes) {
        this.composeNodes = composeNodes;
    }

    public void setEyeEnlarging(int eyeEnlarging) {
        this.eyeEnlarging = eyeEnlarging;
    }

    public void setEyeShadowId(String eyeShadowId) {
        this.eyeShadowId = eyeShadowId;
    }

    public void setEyeShadowIntensity(int eyeShadowIntensity) {
        this.eyeShadowIntensity = eyeShadowIntensity;
    }

    public void setEyeShadowPath(String eyeShadowPath) {
        this.eyeShadowPath = eyeShadowPath;
    }

    public void setEyebrowId(String eyebrowId) {
        this.eyebrowId = eyebrowId;
    }

    public void setEyebrowIntensity(int eyebrowIntensity) {
        this.eyebrowIntensity = eyebrowIntensity;
    }

    public void setEyebrowPath(String eyebrowPath) {
        this.eyebrowPath = eyebrowPath;
    }

    public void setFacialId(String facialId) {
        this.facialId = facialId;
    }

    public void setFacialIntensity(int facialIntensity) {
        this.facialIntensity = facialIntensity;
    }

    public void setFacialPath(String facialPath) {
        this.facialPath = facialPath;
    }

    public void setHairId(String hairId) {
        this.hairId = hairId;
    }

    public void setHairPath(String hairPath) {
        this.hairPath = hairPath;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIntensityChin(int intensityChin) {
        this.intensityChin = intensityChin;
    }

    public void setIntensityForHead(int intensityForHead) {
        this.intensityForHead = intensityForHead;
    }

    public void setIntensityNose(int intensityNose) {
        this.intensityNose = intensityNose;
    }

    public void setLipId(String lipId) {
        this.lipId = lipId;
    }

    public void setLipIntensity(int lipIntensity) {
        this.lipIntensity = lipIntensity;
    }

    public void setLipPath(String lipPath) {
        this.lipPath = lipPath;
    }

    public void setPupilId(String pupilId) {
        this.pupilId = pupilId;
    }

    public void setPupilIntensity(int pupilIntensity) {
        this.pupilIntensity = pupilIntensity;
    }

    public void setPupilPath(String pupilPath) {
        this.pupilPath = pupilPath;
    }

    public void setRemovePouch(int removePouch) {
        this.removePouch = removePouch;
    }

    public void setSharpen(int sharpen) {
        this.sharpen = sharpen;
    }

    public void setSmileFolds(int smileFolds) {
        this.smileFolds = smileFolds;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    /**
     * The name is kept as given; null or empty names are accepted.
     */
    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setStyleTextColor(String styleTextColor) {
        this.styleTextColor = styleTextColor;
    }

    public void setWhiten(int whiten) {
        this.whiten = whiten;
    }

    /**
     * Like the other setters, it overwrites the field and returns nothing, so the setters can be
     * called in any order.
     */
    public void setWhitenTeeth(int whitenTeeth) {
        this.whitenTeeth = whitenTeeth;
    }
}
