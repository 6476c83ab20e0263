package view2;

import com.lanmetro.pbook.bean.activity.wordmem.WordMemGroup1Bean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemGroup2Bean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the models of a word-memory step into its pages. The models are taken group by group
 * (model_group, in their order): each word (model_text, its picture model_pic, its sound
 * model_audio) gets a learning page (group1Bean), then the group gets one test page (group2Bean)
 * holding all its words, which are asked in a shuffled order.
 */
public class WordMemPageConverter {

    public static List<WordMemPageBean> convert(List<Stepmodelinfo> models) {
        Map<String, List<WordMemGroup1Bean>> groups = new LinkedHashMap<>();
        for (Stepmodelinfo model : models) {
            if (model == null) continue;
            WordMemGroup1Bean word = new WordMemGroup1Bean();
            word.txt = model.getModel_text();
            word.url = model.getModel_audio();
            word.randomimg = model.getModel_pic();
            List<WordMemGroup1Bean> group = groups.get(model.getModel_group());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(model.getModel_group(), group);
            }
            group.add(word);
        }
        List<WordMemPageBean> pages = new ArrayList<>();
        for (List<WordMemGroup1Bean> group : groups.values()) {
            List<String> pictures = new ArrayList<>();
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < group.size(); i++) {
                pictures.add(group.get(i).randomimg);
                order.add(i);
            }
            Collections.shuffle(order);
            for (WordMemGroup1Bean word : group) {
                word.piclist = pictures;
                word.radomPosList = order;
                WordMemPageBean page = new WordMemPageBean();
                page.pagePos = pages.size();
                page.group1Bean = word;
                pages.add(page);
            }
            WordMemGroup2Bean test = new WordMemGroup2Bean();
            test.itemList = group;
            WordMemPageBean page = new WordMemPageBean();
            page.pagePos = pages.size();
            page.isNeedChangeAni = true;
            page.group2Bean = test;
            pages.add(page);
        }
        return pages;
    }
}
