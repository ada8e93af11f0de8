/*
 * Starts a text input session for a modifier node. It first checks that the node is attached, then
 * reads TextInputSessionKey from the layout node's composition locals. If that value is null, it
 * starts the owner's platform session with the block; otherwise it calls
 * SessionOverrides.handleOverride.
 */
package unnamed

object TextInputSessionHelper {
    /**
     * Composition local checked before a platform text input session is started.
     */
    @JvmField
    val TextInputSessionKey: CompositionLocalKey = CompositionLocalKey(DefaultLambdas.nullFactory, 1)

    /**
     * Starts the platform text input session for an attached node.
     */
    @JvmStatic
    suspend fun establishTextInputSession(inputNode: TextInputModifierNode, block: InputSessionBlock) {
        if (!inputNode.node.isAttached) {
            // The return stops the owner and layout lookups from running on an unattached node.
            Failures.throwIllegalState("establishTextInputSession called from an unattached node")
            return
        }

        val owner = SharedHelpers.requireOwner(inputNode)
        val locals = SharedHelpers.requireLayoutNode(inputNode).compositionLocals as LocalMap
        // A null value here selects the platform session path.
        val session = LocalReader.read(locals, TextInputSessionKey)

        if (session == null) {
            startInputSession(owner, block)
        } else {
            SessionOverrides.handleOverride()
        }
    }

    @JvmStatic
    suspend fun startInputSession(owner: InputSessionOwner, block: TwoArgFunction): Nothing {
        (owner as PlatformInputOwner).startSession(block)
    }
}
