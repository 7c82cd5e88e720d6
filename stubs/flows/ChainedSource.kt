// Stand-in for the upstream flow of an operator.
package flows

interface ChainedSource : Source
