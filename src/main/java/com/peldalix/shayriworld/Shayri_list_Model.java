/*
 * Holds the data for one shayri row: its id, text, category, like count, like status, and table
 * and category names. The adapter reads the text, id and like status, and treats the status as the
 * string "yes" or "no". The two-argument constructor sets only id and text, so the other fields
 * stay null or zero until their setters are called.
 */
package com.peldalix.shayriworld;

public class Shayri_list_Model {
    public String getCatName() {
        return CatName;
    }

    public void setCatName(String catName) {
        CatName = catName;
    }

    String CatName;
    public String getLikeStatus() {
        return LikeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        LikeStatus = likeStatus;
    }

    /**
     * The adapter calls equals on this, so it must be set before binding.
     */
    String LikeStatus;

    public String getTbname() {
        return Tbname;
    }

    public void setTbname(String tbname) {
        Tbname = tbname;
    }

    String Tbname;
    public Shayri_list_Model(int id, String shayri) {
        this.id = id;
        this.Shayri = shayri;
    }

    public Shayri_list_Model() {

    }
    int id;
    int likes;

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShayri() {
        return Shayri;
    }

    public void setShayri(String shayri) {
        this.Shayri = shayri;
    }

    String Shayri;
    int Cat;

    public int getCat() {
        return Cat;
    }

    public void setCat(int cat) {
        Cat = cat;
    }
}
