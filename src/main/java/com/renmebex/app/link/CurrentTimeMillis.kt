package com.renmebex.app.link

/** Wall-clock time in milliseconds. */
internal object CurrentTimeMillis : () -> Long {
    /**
     * Being a () -> Long, this object can be passed wherever a clock function is expected.
     */
    override fun invoke(): Long = System.currentTimeMillis()
}
