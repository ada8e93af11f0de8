/*
 * Holds an animated value of any type through a TypeConverter that maps values to and from float
 * vectors. The live value sits in animationState, while isAnimating and targetValue are snapshot
 * state created here. runAnimation and snapTo both hand their work to AnimationMutex.mutate on the
 * shared mutatorMutex and pass its result upward. coerceToBounds clamps a value per component once
 * the bounds differ from their initial ones. reset clears the vector and frame time directly,
 * without going through the mutex.
 */
package unnamed;

public final class AnimatableState {
    public final TypeConverter typeConverter;
    public final Object visibilityThreshold;
    public final AnimationStateHolder animationState;
    public final MutableValueState isAnimating;
    public final MutableValueState targetValue;
    public final AnimationMutex mutatorMutex;
    public final VectorValue initialLowerBound;
    public final VectorValue initialUpperBound;
    public final VectorValue lowerBound;
    public final VectorValue upperBound;

    public AnimatableState(Object initialValue, TypeConverter typeConverter, Object visibilityThreshold) {
        this.typeConverter = typeConverter;
        this.visibilityThreshold = visibilityThreshold;
        this.animationState = new AnimationStateHolder(typeConverter, initialValue, null, 60);
        this.isAnimating = RuntimeHelpers.createSnapshotState(Boolean.FALSE);
        this.targetValue = RuntimeHelpers.createSnapshotState(initialValue);
        this.mutatorMutex = new AnimationMutex();
        new ValueObserver(visibilityThreshold);
        // Bounds depend on the dimension of the state's vector
        VectorValue vector = this.animationState.vector;
        boolean is1D = vector instanceof VectorValue1D;
        // The chain picks bounds by vector class: 1D, then 2D, then 3D, and any other vector type
        // gets the 4D bounds.
        this.initialLowerBound = is1D ? CoreUtils.LOWER_BOUND_1D : vector instanceof VectorValue2D ? CoreUtils.LOWER_BOUND_2D : vector instanceof VectorValue3D ? CoreUtils.LOWER_BOUND_3D : CoreUtils.LOWER_BOUND_4D;
        this.initialUpperBound = is1D ? CoreUtils.UPPER_BOUND_1D : vector instanceof VectorValue2D ? CoreUtils.UPPER_BOUND_2D : vector instanceof VectorValue3D ? CoreUtils.UPPER_BOUND_3D : CoreUtils.UPPER_BOUND_4D;
        // coerceToBounds compares these current bounds with the initial pair to decide whether any
        // clamping is needed.
        this.lowerBound = this.initialLowerBound;
        this.upperBound = this.initialUpperBound;
    }

    /**
     * Builds a TargetAnimation from the current value to targetValue. The starting velocity is the
     * state's vector converted to a value and back, and the start time is lastFrameTimeNanos. It
     * then runs an AnimateBlock under the mutex and returns mutate's result unchanged, which may
     * be a suspension marker.
     */
    public static Object runAnimation(AnimatableState state, Object targetValue, AnimSpec animationSpec, AnimationContinuation continuation) {
        Object initialVelocity = state.typeConverter.fromVector.invoke(state.animationState.vector);
        Object currentValue = state.getValue();
        TypeConverter converter = state.typeConverter;
        TargetAnimation animation = new TargetAnimation(animationSpec, converter, currentValue, targetValue, (VectorValue) converter.toVector.invoke(initialVelocity));
        long startTimeNanos = state.animationState.lastFrameTimeNanos;
        return AnimationMutex.mutate(state.mutatorMutex, new AnimateBlock(state, initialVelocity, animation, startTimeNanos, null), continuation);
    }

    /**
     * Returns anim untouched while both bounds equal their initial values. Otherwise it converts
     * anim to a vector and clamps each component outside [lower, upper]. For example, with 1D
     * bounds [0, 10], 12 comes back as 10, while 5 returns the very same object.
     */
    public final Object coerceToBounds(Object anim) {
        if (!CoreUtils.areEqual(this.lowerBound, this.initialLowerBound) || !CoreUtils.areEqual(this.upperBound, this.initialUpperBound)) {
            VectorValue value = (VectorValue) this.typeConverter.toVector.invoke(anim);
            int size = value.getSize();
            boolean clamped = false;
            for (int i = 0; i < size; i++) {
                if (value.get(i) < this.lowerBound.get(i) || value.get(i) > this.upperBound.get(i)) {
                    float coerceInFloat = RuntimeHelpers.coerceInFloat(value.get(i), this.lowerBound.get(i), this.upperBound.get(i));
                    value.set(i, coerceInFloat);
                    clamped = true;
                }
            }
            // Only a vector that was actually clamped is converted back, so in-range input keeps
            // its original identity.
            if (clamped) {
                return this.typeConverter.fromVector.invoke(value);
            }
        }
        return anim;
    }

    /**
     * Clears the vector, sets lastFrameTimeNanos to Long.MIN_VALUE and sets isAnimating to false.
     * It leaves targetValue as it was.
     */
    public final void reset() {
        AnimationStateHolder stateHolder = this.animationState;
        stateHolder.vector.reset();
        stateHolder.lastFrameTimeNanos = Long.MIN_VALUE;
        this.isAnimating.setValue(Boolean.FALSE);
    }

    public final Object getValue() {
        return this.animationState.valueState.getValue();
    }

    /**
     * Runs a SnapBlock under the mutex. If mutate suspends, the COROUTINE_SUSPENDED marker is
     * passed up so the caller suspends too; any other result becomes Unit.
     */
    public final Object snapTo(SuspendContinuation continuation, Object targetValue) {
        SnapBlock block = new SnapBlock(this, targetValue, null);
        Object result = AnimationMutex.mutate(this.mutatorMutex, block, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Defaults constructor: when bit 4 of defaultsMask is set, the given threshold is dropped and
     * null is used (mask 4 gives null, mask 0 keeps it).
     */
    public AnimatableState(Object initialValue, TypeConverter typeConverter, Object visibilityThreshold, int defaultsMask) {
        this(initialValue, typeConverter, (defaultsMask & 4) != 0 ? null : visibilityThreshold);
    }
}
