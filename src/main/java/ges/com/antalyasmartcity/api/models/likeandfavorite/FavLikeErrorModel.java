/*
 * Holds a message, a position and a status flag that are set together through the constructor and
 * read or changed through plain accessors. Position is stored as a boxed Integer, but its getter
 * and setter use int.
 */
package ges.com.antalyasmartcity.api.models.likeandfavorite;

public class FavLikeErrorModel {
    public String message;
    public Integer position;
    public boolean status;

    /**
     * The arguments come in the order position, message, status, which differs from the order the
     * fields are declared in.
     */
    public FavLikeErrorModel(Integer position, String message, boolean status) {
        this.position = position;
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
