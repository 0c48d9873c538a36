/*
 * Drag-only ItemTouchHelper callback for the personalize list, with swiping and long-press
 * dragging both switched off, so a drag starts only when begun explicitly through the helper.
 * While a row is dragged over another, onMove swaps the two in the adapter's list and notifies
 * both the adapter and the fragment. The start of any drag or swipe triggers a one-second
 * vibration. The host given to the constructor must be a PersonalizeMainAdapter whose fragment is
 * a PersonalizeMainFragment, since both are cast without checks.
 */
package app.home.tabs;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.recyclerview.widget.RecyclerView;

import ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize.PersonalizeMainAdapter;
import ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize.PersonalizeMainFragment;

import java.util.Collections;

public class VibratingSwipeCallback extends ItemTouchHelper.Callback {
  /**
   * Typed as the empty marker interface, but both methods that use it cast it to
   * PersonalizeMainAdapter.
   */
  public final TouchHost host;

  public VibratingSwipeCallback(TouchHost host) { this.host = host; }

  @Override public boolean isLongPressDragEnabled() { return false; }

  @Override public boolean isItemViewSwipeEnabled() { return false; }

  @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // drag up and down, no swipe
    return 196611;
  }

  /**
   * Swipe is switched off, so there is nothing to handle here.
   */
  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }

  /**
   * A dragged row trades places with the row it is moved onto, in the host's list, so the new
   * order is the one the personalize screen saves; like a removal, it shows the save button.
   */
  @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    PersonalizeMainAdapter adapter = (PersonalizeMainAdapter) host;
    // The list is swapped before notifyItemMoved, so the data already matches when the change is
    // shown; for rows 2 and 3, items 2 and 3 change places.
    Collections.swap(adapter.items, viewHolder.getAdapterPosition(), target.getAdapterPosition());
    adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    ((PersonalizeMainFragment) adapter.fragment).markChanged();
    // Returning true tells the helper that the move was applied.
    return true;
  }

  @Override public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  @Override public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // State 0 is idle, so this fires when a drag or swipe starts, not when it ends; the instanceof
    // test is false only for a null holder, which is what the idle state passes.
    if (actionState != 0 && viewHolder instanceof RecyclerView.ViewHolder) {
      // Needs the fragment to be attached, since its activity supplies the vibrator service.
      Vibrator vibrator = (Vibrator) ((PersonalizeMainAdapter) host).fragment.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // API 26 and later play a 1000 ms effect at amplitude 1, the lowest non-zero strength;
        // older versions vibrate for 1000 ms at the default strength.
        vibrator.vibrate(VibrationEffect.createOneShot(1000L, 1));
      } else {
        vibrator.vibrate(1000L);
      }
    }
    // The superclass call still runs for every state, including idle.
    super.onSelectedChanged(viewHolder, actionState);
  }

  /**
   * Empty marker type; the callback relies on the concrete adapter behind it, not on anything
   * declared here.
   */
  public interface TouchHost {
  }
}
