/*
 * Constraint widget that also keeps a growable list of child widgets. Children live in the first
 * widgetCount slots of widgets, which doubles when full and never shrinks.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.Arrays;
import java.util.HashMap;

public class WidgetContainer extends ConstraintWidget implements WidgetHelper {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override // unnamed.WidgetHelper
    public void updateConstraints(ConstraintHost constraintHost) {
    }

    /**
     * Ignores null and the container itself. Example: with 4 slots all used, adding a fifth widget
     * doubles the array to 8.
     */
    @Override // unnamed.WidgetHelper
    public void add(ConstraintWidget constraintWidget) {
        if (constraintWidget == this || constraintWidget == null) {
            return;
        }
        int i = this.widgetCount + 1;
        ConstraintWidget[] constraintWidgetArr = this.widgets;
        if (i > constraintWidgetArr.length) {
            this.widgets = (ConstraintWidget[]) Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
        }
        ConstraintWidget[] constraintWidgetArr2 = this.widgets;
        int i2 = this.widgetCount;
        constraintWidgetArr2[i2] = constraintWidget;
        this.widgetCount = i2 + 1;
    }

    /**
     * Keeps the array's size but nulls every slot.
     */
    @Override // unnamed.WidgetHelper
    public void clearChildren() {
        this.widgetCount = 0;
        Arrays.fill(this.widgets, (Object) null);
    }

    /**
     * After copying base fields, rebuilds the child list by mapping each source child through
     * hashMap; a child with no mapping comes back null and is skipped by add.
     */
    @Override // androidx.constraintlayout.solver.widgets.ConstraintWidget
    public void copy(ConstraintWidget constraintWidget, HashMap<ConstraintWidget, ConstraintWidget> hashMap) {
        super.copy(constraintWidget, hashMap);
        WidgetContainer widgetContainer = (WidgetContainer) constraintWidget;
        this.widgetCount = 0;
        int i = widgetContainer.widgetCount;
        for (int i2 = 0; i2 < i; i2++) {
            add(hashMap.get(widgetContainer.widgets[i2]));
        }
    }
}
