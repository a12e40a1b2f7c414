/*
 * Layer group that draws its children through one BlurEffectFilter built from optional vertices
 * and the child filter layers. updateLayout sizes and prepares that filter for the current bounds.
 * drawContent renders with the current time as the only parameter, and the reported frame count is
 * the number of distinct ids among the children.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ShapeLayer extends BitmapLayerGroup {
   public BlurEffectFilter contents;
   /**
    * Stays 1 when children is null or empty.
    */
   public int layerCount = 1;

   public ShapeLayer(int id, List<FilterLayer> children) {
      this(id, 0, null, children);
   }

   public ShapeLayer(int id, float[] vertices, List<FilterLayer> children) {
      this(id, 0, vertices, children);
   }

   public ShapeLayer(int id, int variant, float[] vertices, List<FilterLayer> children) {
      super(id, variant);
      this.contents = new BlurEffectFilter(vertices, children);
      if (children != null && children.size() > 0) {
         // Count distinct layer ids
         HashSet resultSet = new HashSet();
         Iterator iterator = children.iterator();

         while(iterator.hasNext()) {
            FilterLayer layer = (FilterLayer)iterator.next();
            if (!resultSet.contains(layer.id)) {
               resultSet.add(layer.id);
            }
         }

         // e.g. children with ids 3, 3 and 7 give a count of 2.
         this.layerCount = resultSet.size();
      }

   }

   @Override
   public void drawContent(DrawContext context, float time, boolean hasMask) {
      this.drawChildren(context, this.contents, this.collectChildren(), new float[]{time});
   }

   @Override
   public boolean updateLayout() {
      // With empty bounds the filter is left untouched, yet true is still returned, so draw goes
      // on to drawContent.
      if (!this.bounds.isEmpty()) {
         this.contents.width = this.getWidth();
         this.contents.height = this.getHeight();
         this.contents.prepare();
         this.contents.setBounds((int)this.bounds.left, (int)this.bounds.top, (int)this.bounds.right, (int)this.bounds.bottom);
      }

      return true;
   }

   @Override
   public int getFrameCount() {
      return this.layerCount;
   }
}
