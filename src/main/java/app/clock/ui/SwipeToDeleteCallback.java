/*
 * Draws a coloured background and a delete icon behind a list row as it is swiped left, for
 * subclasses that supply the swipe action. The constructor loads the icon, its intrinsic size, the
 * accent colour and a clearing paint once. onChildDraw uses them on every frame, drawing the
 * background and icon first and then letting the base class draw the shifted row over them.
 * Dragging to reorder is disabled.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.elvovia.myclock.R;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public final ColorDrawable background;
    /**
     * Uses the CLEAR transfer mode, so drawing with it erases pixels to transparent instead of
     * painting a colour.
     */
    public final Paint clearPaint;
    public final Drawable deleteIcon;
    public final int backgroundColor;
    public final int deleteIconHeight;
    public final int deleteIconWidth;

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (c == null) {
            Intrinsics.checkParameterIsNotNull(c, "c");
            throw null;
        } else if (recyclerView == null) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            throw null;
        } else if (viewHolder == null) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
            throw null;
        } else {
            View itemView = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "viewHolder.itemView");
            int itemHeight = itemView.getBottom() - itemView.getTop();
            // The clearing branch runs only when the row is at rest (dX is zero) and no finger is
            // on it; every other frame draws the background and icon.
            boolean notMoved = (dX == 0.0F ? 1 : 0) != 0;
            if ((notMoved ? !isCurrentlyActive : false)) {
                // Swipe cancelled: clear the area behind the item.
                c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), clearPaint);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                background.setColor(backgroundColor);
                // dX is negative when swiping left, so the background spans from the row's right
                // edge moved left by the swipe distance up to that edge. Example: right 1080 and
                // dX -200 give 880 to 1080.
                background.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(c);
                // The icon is centred vertically, and the same gap serves as its right margin.
                // Example: row height 168 and icon height 72 give a gap of 48; with right 1080 and
                // icon width 72 the icon spans 960 to 1032.
                int deleteIconTop = itemView.getTop() + (itemHeight - deleteIconHeight) / 2;
                int deleteIconMargin = (itemHeight - deleteIconHeight) / 2;
                int deleteIconLeft = itemView.getRight() - deleteIconMargin - deleteIconWidth;
                int deleteIconRight = itemView.getRight() - deleteIconMargin;
                int deleteIconBottom = deleteIconTop + deleteIconHeight;
                Drawable icon = deleteIcon;
                if (icon != null) {
                    icon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
                }

                icon = deleteIcon;
                if (icon != null) {
                    icon.draw(c);
                }

                // Called after the background and icon are drawn, so the row is painted on top of
                // them.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView == null) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            throw null;
        } else if (viewHolder == null) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
            throw null;
        } else {
            return super.getMovementFlags(recyclerView, viewHolder);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (recyclerView == null) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            throw null;
        } else if (viewHolder == null) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
            throw null;
        } else if (target == null) {
            Intrinsics.checkParameterIsNotNull(target, "target");
            throw null;
        } else {
            // Returning false declines every move; with no drag directions set, none is expected.
            return false;
        }
    }

    public SwipeToDeleteCallback(Context context) {
        // No drag directions, and swiping is allowed only to the left.
        super(0, ItemTouchHelper.LEFT);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        // A missing drawable throws NullPointerException below, so a constructed instance has its
        // icon and its size fields set.
        Drawable loadedIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white_24);
        this.deleteIcon = loadedIcon;
        Drawable icon = this.deleteIcon;
        if (icon != null) {
            this.deleteIconWidth = icon.getIntrinsicWidth();
            icon = this.deleteIcon;
            if (icon != null) {
                this.deleteIconHeight = icon.getIntrinsicHeight();
                this.background = new ColorDrawable();
                this.backgroundColor = ContextCompat.getColor(context, R.color.colorAccent);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                this.clearPaint = paint;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
