/*
 * Callback interface that receives a LottieComposition through its single onEvent method.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

public interface ResultListener3 {
    void onEvent(LottieComposition composition);
}
