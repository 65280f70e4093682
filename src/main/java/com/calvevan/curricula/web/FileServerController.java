/*
 * Returns a file upload address from the file path service for the user of the current session.
 */
package com.calvevan.curricula.web;

import com.tfedu.fileserver.service.FilePathService;
import com.we.sso.client.util.SessionLocal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/curricula/fileserver")
public class FileServerController {
    @Autowired
    private FilePathService filePathService;
    private static final String COURSE_COVER = "courseCover";
    private static final String COURSE_RESOURCE = "courseResource";


    /**
     * 获取资源服务文件上传地址
     */
    @ResponseBody
    @RequestMapping(value = "/get-upload-path",method = RequestMethod.GET)
    public Object getUploadPath(int type){
        // The user id is taken from SessionLocal rather than from the request, so this call relies
        // on a user being set in the session for the current request.
        return filePathService.getUploadUrl(SessionLocal.getUser().getId());
    }
}
