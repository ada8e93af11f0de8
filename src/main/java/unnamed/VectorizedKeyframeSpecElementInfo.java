/*
 * A value object for one keyframe, holding its animation vector and easing. equals compares both
 * fields with Objects.equals. hashCode and toString also include a fixed arc mode of 0.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;
import java.util.Objects;

public final class VectorizedKeyframeSpecElementInfo {
    public final AnimationVector vectorValue;
    public final Easing easing;

    public VectorizedKeyframeSpecElementInfo(AnimationVector vectorValue, Easing easing) {
        this.vectorValue = vectorValue;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorizedKeyframeSpecElementInfo)) {
            return false;
        }
        VectorizedKeyframeSpecElementInfo vectorizedKeyframeSpecElementInfo = (VectorizedKeyframeSpecElementInfo) obj;
        return Objects.equals(this.vectorValue, vectorizedKeyframeSpecElementInfo.vectorValue) && Objects.equals(this.easing, vectorizedKeyframeSpecElementInfo.easing);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) adds 0, so the result is (easing hash + vector hash × 31) × 31. For
        // example, a vector hash of 1 and an easing hash of 2 give (2 + 31) × 31 = 1023.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
