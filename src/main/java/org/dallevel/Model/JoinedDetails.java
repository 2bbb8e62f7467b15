/*
 * Holds a joined member's username and Joindate as strings, set and returned unchanged; Scheme
 * keeps a list of these.
 */
package org.dallevel.Model;

public class JoinedDetails {
    String username,Joindate;

    public String getJoindate() {
        return Joindate;
    }

    public void setJoindate(String joindate) {
        Joindate = joindate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
