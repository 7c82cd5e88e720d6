// Stand-in for kotlinx.coroutines.flow.FlowCollector.
package flows

import kotlinx.coroutines.flow.FlowCollector

interface Sink : FlowCollector<Any?>
