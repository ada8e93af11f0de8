/*
 * Anchor on one side of a LayoutWidget that can link to another anchor, keeping the margin, gone
 * margin, strength and resolution of that link. connect checks the pairing by anchor type unless
 * forced, getMargin chooses the margin from both owners' visibility, and reset and
 * ensureSolverVariable ready the anchor for another pass.
 */
package unnamed;

public final class ConstraintAnchor {
    public ConstraintAnchor target;
    public ResolutionDimension solverPool;
    public final SolverVariable solverVariable;
    public int margin = 0;
    public int goneMargin = -1;
    public int strength = 1;
    public int resolution = 0;
    public final LayoutWidget owner;
    public final int type;

    /**
     * The solver variable is built here with kind 1 and a back reference to this anchor; the field
     * is final, so later passes only reset it.
     */
    public ConstraintAnchor(LayoutWidget layoutWidget, int type) {
        SolverVariable solverVariable = new SolverVariable();
        solverVariable.computedValue = 0;
        solverVariable.name = null;
        solverVariable.kind = 1;
        solverVariable.description = null;
        solverVariable.anchor = this;
        this.solverVariable = solverVariable;
        this.owner = layoutWidget;
        this.type = type;
    }

    /**
     * A null target unlinks and returns true with resolution 2, whereas reset sets strength 2 and
     * resolution 0; force skips the type check entirely.
     */
    public final boolean connect(ConstraintAnchor constraintAnchor, int margin, int goneMargin, int strength, int resolution, boolean force) {
        if (constraintAnchor == null) {
            this.target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = 1;
            this.resolution = 2;
            return true;
        }
        if (!force) {
            LayoutWidget layoutWidget = constraintAnchor.owner;
            int targetType = constraintAnchor.type;
            int ownType = this.type;
            boolean compatible = false;
            if (targetType == ownType) {
                // A same-type link is allowed except for type 6, which needs both owners to have a
                // positive baselineDistance.
                compatible = (ownType == 6 && (layoutWidget.baselineDistance <= 0 || this.owner.baselineDistance <= 0)) ? false : true;
            } else {
                // Dispatch is on this anchor's side index while the tests compare the target's raw
                // type: indexes 1 and 3 accept types 2 and 4, indexes 2 and 4 accept 3 and 5, a
                // Guideline target also allows 8 or 9 respectively, index 6 accepts all but 6, 8
                // and 9, and indexes 0, 5, 7 and 8 make connect return false.
                switch (BitUtils.getSideIndex(ownType)) {
                    case 0:
                    case 5:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 3:
                        if (targetType == 2 || targetType == 4) {
                            compatible = true;
                        }
                        if (layoutWidget instanceof Guideline) {
                            if (!compatible && targetType != 8) {
                                break;
                            }
                            compatible = true;
                        }
                        break;
                    case 2:
                    case 4:
                        if (targetType == 3 || targetType == 5) {
                            compatible = true;
                        }
                        if (layoutWidget instanceof Guideline) {
                            if (!compatible && targetType != 9) {
                                break;
                            }
                            compatible = true;
                        }
                        break;
                    case 6:
                        if (targetType != 6 && targetType != 8 && targetType != 9) {
                            compatible = true;
                        }
                        break;
                    default:
                        throw new AssertionError(BitUtils.typeName(ownType));
                }
            }
            if (!compatible) {
                return false;
            }
        }
        this.target = constraintAnchor;
        // Non-positive margins are stored as 0, so a margin of -8 keeps 0, while goneMargin is
        // stored as given.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.strength = strength;
        this.resolution = resolution;
        return true;
    }

    /**
     * An owner with visibility 8 contributes no margin; a goneMargin of 0 or more replaces margin
     * only when the target's owner has visibility 8. Example: margin 16, goneMargin 4, such a
     * target gives 4; goneMargin -1 gives 16.
     */
    public final int getMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        int gone = this.goneMargin;
        if (gone > -1) {
            ConstraintAnchor constraintAnchor = this.target;
            if (constraintAnchor != null && constraintAnchor.owner.visibility == 8) {
                return gone;
            }
        }
        return this.margin;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final void reset() {
        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
        this.strength = 2;
        this.resolution = 0;
        this.solverVariable.reset();
    }

    /**
     * Creates the pool on the first call and only resets it afterwards, so one pool is reused
     * across passes.
     */
    public final void ensureSolverVariable() {
        ResolutionDimension resolutionDimension = this.solverPool;
        if (resolutionDimension == null) {
            this.solverPool = new ResolutionDimension(1);
        } else {
            resolutionDimension.reset();
        }
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + BitUtils.typeName(this.type);
    }
}
