package app.api

// Body of the suspend block that passes the list and string on to the API
internal suspend fun submitTokens(repoSubmitTokens: ApiClient, items: List<String>, token: String): Any? =
    repoSubmitTokens.nurseApi.submitTokens(items, token)
