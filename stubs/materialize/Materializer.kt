// Stand-in for Compose's modifier materialization under this name: the stand-in's b0.d_2 (materialize).
package materialize

typealias Materializer = b0.d_2
