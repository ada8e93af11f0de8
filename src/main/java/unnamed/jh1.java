/*
 * Interface of eight operations over sg1 items, a kg1 owner, an ih1 listener and an rm2 child.
 */
package unnamed;

import android.content.Context;

public interface jh1 {

	boolean b(final sg1 item);

	void c(final kg1 owner, final boolean flag);

	void e(final ih1 listener);

	boolean f(final sg1 item);

	void g();

	void i(final Context context, final kg1 owner);

	boolean j(final rm2 child);

	boolean k();
}
