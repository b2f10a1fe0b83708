package app.di

import app.dashboard.MessageCenterComponent

/** The type a feature graph is handed out under; its screens read the implementation's fields. */
interface DataSourceProvider : MessageCenterComponent
