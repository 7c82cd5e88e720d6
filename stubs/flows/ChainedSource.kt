// Stand-in for the upstream flow of an operator.
package flows

import kotlinx.coroutines.flow.Flow

interface ChainedSource : Flow<Any?>
