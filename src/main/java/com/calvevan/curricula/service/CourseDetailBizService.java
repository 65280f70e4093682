/*
 * Saves course detail as an upsert: a positive id updates the existing row and returns the request
 * converted to CourseDetailDto without rereading it, while zero or a negative id inserts through
 * addOne and returns its result.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.CourseDetailDto;
import com.calvevan.curricula.param.CourseDetailAddParam;
import com.calvevan.curricula.param.CourseDetailUpdateParam;
import com.we.base.utils.bean.BeanTransferUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseDetailBizService implements ICourseDetailBizService {

    @Autowired
    private ICourseDetailBaseService courseDetailBaseService;

    @Override
    public CourseDetailDto updateCourse(CourseDetailUpdateParam updateParam){
        if(0 < updateParam.getId()){
            courseDetailBaseService.updateOne(updateParam);
            return BeanTransferUtil.toObject(updateParam, CourseDetailDto.class);
        }
        return courseDetailBaseService.addOne(BeanTransferUtil.toObject(updateParam, CourseDetailAddParam.class));
    }
}
