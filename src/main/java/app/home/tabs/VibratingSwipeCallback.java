package app.home.tabs;

import a.r.d.k_2;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.recyclerview.widget.RecyclerView;

import ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize.PersonalizeMainAdapter;

public class VibratingSwipeCallback extends k_2.d_2 {
  public final TouchHost host;

  public VibratingSwipeCallback(TouchHost host) { this.host = host; }

  @Override public boolean e() { return false; }

  @Override public boolean f() { return false; }

  /**
   * Only the drag flags are set, so onSwiped stays empty.
   */
  @Override public int b(RecyclerView recyclerView, RecyclerView.c0 viewHolder) {
    // drag up and down, no swipe
    return 196611;
  }

  @Override public void b(RecyclerView.c0 viewHolder, int direction) {
  }

  @Override public void a(Canvas c, RecyclerView recyclerView, RecyclerView.c0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    super.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  /**
   * Any non-zero state vibrates for one second. The host must be a PersonalizeMainAdapter, or the
   * cast throws ClassCastException.
   */
  @Override public void a(RecyclerView.c0 viewHolder, int actionState) {
    if (actionState != 0 && viewHolder instanceof RecyclerView.c0) {
      Vibrator vibrator = (Vibrator) ((PersonalizeMainAdapter) host).fragment.g().getSystemService(Context.VIBRATOR_SERVICE);
      // VibrationEffect exists from API 26. Amplitude 1 is the weakest level. Older devices use
      // the plain duration call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(1000L, 1));
      } else {
        vibrator.vibrate(1000L);
      }
    }
    // The base handling still runs after the vibration.
    super.a(viewHolder, actionState);
  }

  public interface TouchHost {
  }
}
