// Stand-in for vivo's order result listener.
package com.vivo.unionsdk.open;

public interface OrderResultEventHandler {
	void process(OrderResultInfo info);
}
