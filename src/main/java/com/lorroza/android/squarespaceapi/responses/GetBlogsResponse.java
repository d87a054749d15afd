package com.lorroza.android.squarespaceapi.responses;

/**
 * Body of GET /api/2/content-collections/blogs; no fields are read by the app yet.
 */
public class GetBlogsResponse {
}
