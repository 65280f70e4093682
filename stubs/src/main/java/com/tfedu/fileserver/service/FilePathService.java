package com.tfedu.fileserver.service;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the file server client: builds friendly and upload URLs from the fileserver.url
 * setting.
 */
@Service
public class FilePathService {

    @Value("${fileserver.url}")
    private String baseUrl;

    /** The URL that serves the stored file at path; null for no path. */
    public String GetFriendlyURLString(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        return base() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The URL the user uploads files to. */
    public String getUploadUrl(long userId) {
        return base() + "upload?userId=" + userId;
    }

    private String base() {
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }
}
