package org.dallevel.Model;

/**
 * One scheme offered to the users, with the name of its image file on the server.
 */
public class SchemeMaster {
    private String schemename, image;

    public SchemeMaster(String schemename, String image) {
        this.schemename = schemename;
        this.image = image;
    }

    public String getSchemename() {
        return schemename;
    }

    public String getImage() {
        return image;
    }
}
