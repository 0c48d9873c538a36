/*
 * Stand-in for es.dmoral.toasty.Toasty (com.github.GrenderG:Toasty, served only by JitPack): the
 * error toast is a plain Toast with the message.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
