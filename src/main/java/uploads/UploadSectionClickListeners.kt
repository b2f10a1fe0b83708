package uploads

/**
 * The delete buttons of a signature upload section: kind 4 puts the section back to its empty
 * upload prompt (HipaaFormFragment.resetUploadViews).
 */
typealias DeleteDocClickListener = app.ui.clicks.NavigationClickListener
typealias DeleteThumbnailClickListener = app.ui.clicks.ActionClickListener
