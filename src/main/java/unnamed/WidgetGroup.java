/*
 * ConstraintWidget that holds child widgets in a list. B and z are extended to pass the solver to
 * every child and to empty the list. resolveChildren walks nested groups depth-first, and addChild
 * moves a widget out of the group stored in its M field into this one.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override // androidx.constraintlayout.solver.widgets.ConstraintWidget
    public void B(LayoutSolver layoutSolver) {
        super.B(layoutSolver);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).B(layoutSolver);
        }
    }

    public void resolveChildren() {
        ArrayList<ConstraintWidget> list = this.children;
        if (list == null) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.children.get(i);
            // Only nested WidgetGroups are recursed into; plain widgets are skipped.
            if (constraintWidget instanceof WidgetGroup) {
                ((WidgetGroup) constraintWidget).resolveChildren();
            }
        }
    }

    public void addChild(ConstraintWidget constraintWidget) {
        // Adding before detaching matters when the widget is already here: children [a, b] plus
        // addChild(a) gives [a, b, a], and removing the first a leaves [b, a].
        this.children.add(constraintWidget);
        // Detach the widget from its previous group before re-parenting it
        ConstraintWidget previousParent = constraintWidget.M;
        if (previousParent != null) {
            ((WidgetGroup) previousParent).children.remove(constraintWidget);
            constraintWidget.M = null;
        }
        constraintWidget.M = this;
    }

    @Override // androidx.constraintlayout.solver.widgets.ConstraintWidget
    public void z() {
        this.children.clear();
        super.z();
    }
}
