package unnamed;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.HashMap;

public class AnchorGuide extends ConstraintWidget
{

    public ConstraintAnchor anchor;
    public int marginEnd;
    public int marginStart;
    public int orientation;
    public float ratio;

    public AnchorGuide()
    {
        ratio = -1F;
        marginStart = -1;
        marginEnd = -1;
        anchor = B;
        orientation = 0;
        J.clear();
        J.add(anchor);
        int i = I.length;
        for (int j = 0; j < i; j++)
        {
            I[j] = anchor;
        }

    }

    @Override
    public void K(LinearSolver linearsolver)
    {
        if (M == null)
        {
            return;
        }
        int i = linearsolver.getValue(anchor);
        if (orientation == 1)
        {
            R = i;
            S = 0;
            D(M.n());
            I(0);
            return;
        } else
        {
            R = 0;
            S = i;
            I(M.t());
            D(0);
            return;
        }
    }

    public void setOrientation(int i)
    {
        if (orientation == i)
        {
            return;
        } else
        {
            orientation = i;
            J.clear();
            ConstraintAnchor reference;
            if (orientation == 1)
            {
                reference = A;
            } else
            {
                reference = B;
            }
            anchor = reference;
            J.add(anchor);
            int j = I.length;
            for (int k = 0; k < j; k++)
            {
                I[k] = anchor;
            }

            return;
        }
    }

    @Override
    public void d(LinearSolver linearsolver)
    {
        ConstraintAnchor obj;
        boolean flag;
        ConstraintWidget.DimensionBehaviour dimensionbehaviour;
        if (M == null)
        {
            return;
        }
        // flag1 holds the WRAP_CONTENT check on L[0]; orientation 0 switches to TOP/BOTTOM and to
        // the check on L[1], so flag follows the chosen axis.
        dimensionbehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        ConstraintHost constrainthost = (ConstraintHost)M;
        ConstraintAnchor constraintanchor = constrainthost.k(ConstraintAnchor.Type.LEFT);
        obj = constrainthost.k(ConstraintAnchor.Type.RIGHT);
        boolean flag1;
        ConstraintWidget constraintwidget;
        if (M != null && M.L[0] == dimensionbehaviour)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        if (orientation == 0)
        {
            constraintanchor = constrainthost.k(ConstraintAnchor.Type.TOP);
            obj = constrainthost.k(ConstraintAnchor.Type.BOTTOM);
            constraintwidget = M;
            if (constraintwidget != null && constraintwidget.L[1] == dimensionbehaviour)
            {
                flag = true;
            } else
            {
                flag = false;
            }
        } else
        {
            flag = flag1;
        }
        // Start offset wins: marginStart 16 makes the guide equal start + 16 (last argument 8),
        // and when flag is set the end is kept at or past the guide (5).
        if (marginStart != -1)
        {
            SolverVariable solvervariable = linearsolver.getVariable(anchor);
            linearsolver.addEquality(solvervariable, linearsolver.getVariable(constraintanchor), marginStart, 8);
            if (!flag)
            {
                return;
            }
            linearsolver.addGreaterThan(linearsolver.getVariable(obj), solvervariable, 0, 5);
            return;
        }
        // End offset is subtracted: marginEnd 16 puts the guide at end - 16; when flag is set the
        // guide is also held between start and end.
        if (marginEnd != -1)
        {
            SolverVariable solvervariable = linearsolver.getVariable(anchor);
            SolverVariable solvervariable1 = linearsolver.getVariable(obj);
            linearsolver.addEquality(solvervariable, solvervariable1, -marginEnd, 8);
            if (!flag)
            {
                return;
            }
            linearsolver.addGreaterThan(solvervariable, linearsolver.getVariable(constraintanchor), 0, 5);
            linearsolver.addGreaterThan(solvervariable1, solvervariable, 0, 5);
            return;
        }
        // The row gets coefficient -1 on the guide and ratio on the end variable, e.g. ratio 0.5
        // gives -1·guide + 0.5·end; the start edge is not used.
        if (ratio != -1F)
        {
            SolverVariable solvervariable1 = linearsolver.getVariable(anchor);
            SolverVariable solvervariable2 = linearsolver.getVariable(obj);
            float f = ratio;
            ArrayRow arrayrow = linearsolver.createRow();
            arrayrow.variables.put(solvervariable1, -1F);
            arrayrow.variables.put(solvervariable2, f);
            linearsolver.addConstraint(arrayrow);
            return;
        }
    }

    @Override
    public void i(ConstraintWidget constraintwidget, HashMap<ConstraintWidget, ConstraintWidget> hashmap)
    {
        super.i(constraintwidget, hashmap);
        // The cast throws ClassCastException for any other source type; setOrientation runs last
        // so the anchor lists match the copied orientation.
        AnchorGuide anchorguide = (AnchorGuide)constraintwidget;
        ratio = anchorguide.ratio;
        marginStart = anchorguide.marginStart;
        marginEnd = anchorguide.marginEnd;
        setOrientation(anchorguide.orientation);
    }

    @Override
    public ConstraintAnchor k(ConstraintAnchor.Type type)
    {
        // Ordinals 1 and 3 return the anchor only in orientation 1, ordinals 2 and 4 only in
        // orientation 0, and 0 and 5–8 give null; a mismatched orientation or any other ordinal
        // reaches the AssertionError.
        switch (type.ordinal())
        {
        case 0:
        case 5:
        case 6:
        case 7:
        case 8:
            return null;
        case 1:
        case 3:
            if (orientation == 1)
            {
                return anchor;
            }
            break;
        case 2:
        case 4:
            if (orientation == 0)
            {
                return anchor;
            }
            break;
        default:
            break;
        }
        throw new AssertionError(type.name());
    }

    @Override
    public boolean e()
    {
        return true;
    }
}
