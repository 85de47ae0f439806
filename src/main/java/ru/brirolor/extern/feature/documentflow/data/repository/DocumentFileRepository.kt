package ru.brirolor.extern.feature.documentflow.data.repository

import android.app.Application

/**
 * Keeps the Application context, which outlives any single activity.
 */
class DocumentFileRepository(val context: Application)
