package com.norvara.app.services

private const val BASE_URL = "https://content.example/data/android-production"
