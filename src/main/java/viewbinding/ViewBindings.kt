package viewbinding

/** ViewFinder under the name Kyc2Fragment imports: findChildViewById(id, root). */
typealias ViewBindings = ViewFinder
