/*
 * Combines the paths of the child contents into one Path according to a MergePaths setting.
 * absorbPrecedingContents fills children from a node list. getPath then either appends every child
 * path or runs a Path.Op between the first child and all the others. The three Path fields are
 * reused and reset on each call, so the Path that getPath returns is overwritten by the next call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(19)
public class PathMergeContent implements PathContent, Content {
    public final Path pathA = new Path();
    public final Path pathOp = new Path();
    public final Path result = new Path();
    public final List<PathContent> children = new ArrayList<>();
    public final MergePaths mergePaths;

    public PathMergeContent(MergePaths mergePaths) {
        this.mergePaths = mergePaths;
    }

    // Combines the first child into pathA and all later children into pathOp, then applies the operation
    @TargetApi(19)
    public final void applyOperation(Path.Op op) {
        this.pathOp.reset();
        this.pathA.reset();

        int index;
        ContentGroup group;
        // Children after the first are walked from last to first, and each group's contents in
        // reverse as well; for example, children A, B and C give pathA = A and pathOp = C then B.
        for (index = this.children.size() - 1; index >= 1; --index) {
            PathContent child = this.children.get(index);
            if (child instanceof ContentGroup) {
                group = (ContentGroup) child;
                List<PathContent> contents = group.getContents();

                for (int contentIndex = contents.size() - 1; contentIndex >= 0; --contentIndex) {
                    Path path = (contents.get(contentIndex)).getPath();
                    Transform transform = group.transform;
                    Matrix matrix;
                    if (transform != null) {
                        matrix = transform.getMatrix();
                    } else {
                        // A group without a transform uses its own matrix reset to identity, so
                        // its paths keep their coordinates.
                        group.matrix.reset();
                        matrix = group.matrix;
                    }

                    // transform changes the child's path object in place before it is added.
                    path.transform(matrix);
                    this.pathOp.addPath(path);
                }
            } else {
                this.pathOp.addPath(child.getPath());
            }
        }

        index = 0;
        // Requires at least one child; an empty list throws here.
        PathContent first = this.children.get(0);
        if (first instanceof ContentGroup) {
            group = (ContentGroup) first;
            List<PathContent> contents = group.getContents();

            while (index < contents.size()) {
                Path path = (contents.get(index)).getPath();
                Transform transform = group.transform;
                Matrix matrix;
                if (transform != null) {
                    matrix = transform.getMatrix();
                } else {
                    group.matrix.reset();
                    matrix = group.matrix;
                }

                path.transform(matrix);
                this.pathA.addPath(path);
                ++index;
            }
        } else {
            this.pathA.set(first.getPath());
        }

        // result is pathA combined with pathOp; for REVERSE_DIFFERENCE that means pathOp minus
        // pathA.
        this.result.op(this.pathA, this.pathOp, op);
    }


    @Override
    public void collectNodes(List<Node> nodes, List<Node> nodes2) {
        for (int i = 0; i < this.children.size(); i++) {
            (this.children.get(i)).collectNodes(nodes, nodes2);
        }
    }

    @Override
    public void absorbPrecedingContents(ListIterator<Node> iterator) {
        // Skip back to this content, then take every path content that precedes it
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }

        // Nodes are removed and added nearest first: [P1, X, P2, this] leaves [X, this] and
        // children [P2, P1]. If this is not in the list, the first loop runs to the start and
        // nothing is taken.
        while (iterator.hasPrevious()) {
            Node node = iterator.previous();
            if (node instanceof PathContent) {
                this.children.add((PathContent) node);
                iterator.remove();
            }
        }

    }

    @Override
    public Path getPath() {
        this.result.reset();
        // When c is set, the result stays empty.
        if (this.mergePaths.c) {
            return this.result;
        } else {
            int index = 0;
            switch (this.mergePaths.b.ordinal()) {
                // Ordinal 0 appends the paths without any boolean operation; an ordinal outside 0
                // to 4 leaves the result empty.
                case 0:
                    while (index < this.children.size()) {
                        this.result.addPath((this.children.get(index)).getPath());
                        ++index;
                    }
                    break;
                case 1:
                    this.applyOperation(Path.Op.UNION);
                    break;
                case 2:
                    this.applyOperation(Path.Op.REVERSE_DIFFERENCE);
                    break;
                case 3:
                    this.applyOperation(Path.Op.INTERSECT);
                    break;
                case 4:
                    this.applyOperation(Path.Op.XOR);
            }
            return this.result;
        }
    }
}
