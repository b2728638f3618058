package app.home.presenter2

/** The type the discovery tab keeps its presenter under: a [BundleHandler] (DiscoveryPresenter). */
interface ExtendedBundleHandler : BundleHandler
