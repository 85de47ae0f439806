package ru.brirolor.extern.repository

import android.app.Application

/**
 * Репозиторий для работы с файлами документов.
 */
class DocumentFileRepository(private val context: Application)
